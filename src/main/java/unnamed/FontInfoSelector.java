package unnamed;

// Stateless; reads the weight and italic flag of a font entry.
final class FontInfoSelector implements FontMatcher.StyleReader {

    @Override
    public int getWeight(Object fontFileInfo) {
        return ((FontFiles.FontFileInfo) fontFileInfo).weight;
    }

    @Override
    public boolean isItalic(Object fontFileInfo) {
        return ((FontFiles.FontFileInfo) fontFileInfo).italic;
    }
}
