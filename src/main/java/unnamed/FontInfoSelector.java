package unnamed;

// Stateless; reads the weight and italic flag of a font entry.
final class FontInfoSelector implements FontRequestCallback.FontVariant {

    @Override
    public int getWeight(Object fontFileInfo) {
        return ((FontRequest.FontEntry) fontFileInfo).weight;
    }

    @Override
    public boolean isItalic(Object fontFileInfo) {
        return ((FontRequest.FontEntry) fontFileInfo).italic;
    }
}
