/*
 * Writes three optional fields into an event's payload: a numeric mode looked up by app package
 * name, an enabled flag and a version count. Each constructor sets only its own fields and leaves
 * the others null. write always assigns all three, so any null field overwrites whatever the
 * payload held before.
 */
package unnamed;

public final class EntryFieldConfigurer implements DetailsWriter {
    /**
     * Maps four app package names to the mode values 1 through 4.
     */
    private static ImmutableMap<String, Integer> ENUM_TO_ID = new ImmutableMap.Builder<String, Integer>().put(AppPackageInfo.DOCS.packageName, Integer.valueOf(2)).put(AppPackageInfo.SHEETS.packageName, Integer.valueOf(3)).put(AppPackageInfo.SLIDES.packageName, Integer.valueOf(4)).put(AppPackageInfo.DRIVE.packageName, Integer.valueOf(1)).build();
    private Integer fieldId = null;
    private Boolean flag;
    private Integer count;

    public EntryFieldConfigurer(Boolean flag, Integer count) {
        this.flag = flag;
        this.count = count;
    }

    public EntryFieldConfigurer(String packageName) {
        this.fieldId = ENUM_TO_ID.get(packageName);
        this.flag = null;
        this.count = null;
    }

    @Override
    public final void write(EnvelopeMessage event) {
        event.payload = EventDetailsUtil.orDefault(event.payload);
        event.payload.mode = this.fieldId;
        event.payload.enabled = this.flag;
        event.payload.version = this.count;
    }
}
