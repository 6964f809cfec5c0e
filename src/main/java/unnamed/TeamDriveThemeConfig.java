/*
 * Extends a theme configuration with a team drive and an entry. It also derives a team drive's
 * display color by tinting its editor color through a color matrix built from two float resources.
 * Equality, hashing and the string form add the team drive to the base fields, while the entry
 * takes no part in them. The getters override the base class's null-returning versions.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.util.TypedValue;

import java.util.Arrays;

public final class TeamDriveThemeConfig extends ThemeConfig {
    private EntryFields entry;
    private TeamDriveResult teamDrive;

    /**
     * Arguments map to the base class by position, so the second becomes the FAB color and the
     * fifth the action bar color. The base receives -1, meaning no action bar background, and an
     * overlay flag that is always false.
     */
    public TeamDriveThemeConfig(int textColor, int bgColor, int selectedIconColor, int oppositeBgColor, int selectedColor, boolean isTextLight, boolean isFolder, TeamDriveResult teamDrive, EntryFields entry, boolean b) {
        super(textColor, bgColor, selectedIconColor, oppositeBgColor, selectedColor, -1, isTextLight, isFolder, false, b);
        this.teamDrive = teamDrive;
        this.entry = entry;
    }

    public static ColorHolder computeTeamDriveColor(Context context, TeamDriveResult teamDriveResult) {
        Resources resources = context.getResources();
        TypedValue illuminantD50ACurveBaseTypedValue = new TypedValue();
        // Both resources are read with references resolved and serve only as the two floats passed
        // to tintMatrix.
        resources.getValue(2131558515, illuminantD50ACurveBaseTypedValue, true);
        TypedValue illuminantD50AExtractorTypedValue = new TypedValue();
        resources.getValue(2131559012, illuminantD50AExtractorTypedValue, true);
        ColorHolder colorHolder = new ColorHolder(teamDriveResult.editor.color.rgbColor);
        ColorMatrix colorMatrix = colorHolder.tintMatrix(illuminantD50ACurveBaseTypedValue.getFloat(), illuminantD50AExtractorTypedValue.getFloat());
        int red = Color.red(colorHolder.argb);
        int green = Color.green(colorHolder.argb);
        int blue = Color.blue(colorHolder.argb);
        int alpha = Color.alpha(colorHolder.argb);
        // ColorMatrix stores a 4x5 row-major array, so indices 0-4 form the red row, 5-9 green,
        // 10-14 blue and 15-19 alpha.
        float[] array = colorMatrix.getArray();
        // Each channel is the matrix row applied to (r, g, b, a, 1), rounded and clamped to 0..255
        double redResult = 0.5 + (array[0] * red + array[1] * green + array[2] * blue + array[3] * alpha + array[4]);
        int newRed;
        // Example with an identity row: red 200 gives 200.5, truncated to 200. A sum of 254.7
        // becomes 255.2 and clamps to 255, and -3 becomes -2.5 and clamps to 0.
        if (redResult >= 255.0) {
            newRed = 255;
        } else if (redResult <= 0.0) {
            newRed = 0;
        } else {
            newRed = (int) redResult;
        }
        double greenResult = 0.5 + (array[5] * red + array[6] * green + array[7] * blue + array[8] * alpha + array[9]);
        int newGreen;
        if (greenResult >= 255.0) {
            newGreen = 255;
        } else if (greenResult <= 0.0) {
            newGreen = 0;
        } else {
            newGreen = (int) greenResult;
        }
        double blueResult = 0.5 + (array[10] * red + array[11] * green + array[12] * blue + array[13] * alpha + array[14]);
        int newBlue;
        if (blueResult >= 255.0) {
            newBlue = 255;
        } else if (blueResult <= 0.0) {
            newBlue = 0;
        } else {
            newBlue = (int) blueResult;
        }
        double alphaResult = 0.5 + (array[15] * red + array[16] * green + array[17] * blue + array[18] * alpha + array[19]);
        int newAlpha;
        if (alphaResult >= 255.0) {
            newAlpha = 255;
        } else if (alphaResult <= 0.0) {
            newAlpha = 0;
        } else {
            newAlpha = (int) alphaResult;
        }
        // The new holder takes alpha first, then red, green and blue.
        return new ColorHolder(newAlpha, newRed, newGreen, newBlue);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // super.equals covers the ten base fields; this class adds only the team drive, compared
        // null-safely.
        if (!(obj instanceof TeamDriveThemeConfig) || !super.equals(obj)) {
            return false;
        }
        TeamDriveThemeConfig teamDriveThemeConfig = (TeamDriveThemeConfig) obj;
        return this.teamDrive == teamDriveThemeConfig.teamDrive || (this.teamDrive != null && this.teamDrive.equals(teamDriveThemeConfig.teamDrive));
    }

    @Override
    public final int hashCode() {
        // Mixing the base hash with the team drive keeps hashing consistent with equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(super.hashCode()), this.teamDrive});
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper dumpBuilder = new MoreObjects.ToStringHelper(getClass().getSimpleName());
        String valueOf = super.toString();
        MoreObjects.ToStringHelper.ValueHolder dumpNode = new MoreObjects.ToStringHelper.ValueHolder();
        // Each ValueHolder is linked after the current tail, which then moves to it, so fields
        // print in the order added: super first, then teamDrive.
        dumpBuilder.holderTail.next = dumpNode;
        dumpBuilder.holderTail = dumpNode;
        dumpNode.value = valueOf;
        dumpNode.name = "super";
        Object obj = this.teamDrive;
        dumpNode = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode;
        dumpBuilder.holderTail = dumpNode;
        dumpNode.value = obj;
        dumpNode.name = "teamDrive";
        return dumpBuilder.toString();
    }

    @Override
    public final EntryFields getEntry() {
        return this.entry;
    }

    @Override
    public final TeamDriveResult getTeamDrive() {
        return this.teamDrive;
    }
}
