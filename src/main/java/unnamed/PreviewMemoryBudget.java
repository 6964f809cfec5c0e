/*
 * Computes once, for the singleton, the most image pixels a preview bitmap may use, from a
 * flag-controlled fraction of the VM's maximum heap.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PreviewMemoryBudget {
    private static Flags.FlagReader<Double> BITMAP_RAM_FRACTION = Flags.doubleFlag("maxRamForPreviewBitmapFraction", Double.valueOf(0.3f)).asReader();
    public final long maxPixels;

    @Inject
    public PreviewMemoryBudget(FlagStore flagStore) {
        double d = BITMAP_RAM_FRACTION.read(flagStore).doubleValue();
        long maxMemory = Runtime.getRuntime().maxMemory();
        // The fraction of maxMemory is halved, then divided by four; for example 100,000,000 bytes
        // at 0.3 gives about 30,000,000, then 15,000,000, then 3,750,000 pixels.
        long j = (long)(d * (double)maxMemory) / 2L / 4L;
        StringBuilder stringBuilder = new StringBuilder(57 + "Max ram size: ".length() + String.valueOf(maxMemory).length() + " offscreenPageLimit: 0 max image pixels: ".length() + String.valueOf(j).length());
        stringBuilder.append("Max ram size: ").append(maxMemory).append(" offscreenPageLimit: 0").append(" max image pixels: ").append(j);
        this.maxPixels = j;
    }
}
