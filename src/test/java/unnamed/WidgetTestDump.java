package unnamed;

import android.view.View;

final class WidgetTestDump {
  static void dump(View v, int d, StringBuilder out) {
    for (int i = 0; i < d; i++) out.append("  ");
    out.append(v.getClass().getName());
    try { if (v.getId() > 0) out.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException e) {}
    if (v.getVisibility() != 0) out.append(" hidden");
    if (v instanceof android.widget.TextView) out.append(" \"").append(((android.widget.TextView) v).getText()).append('"');
    out.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
    if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), d + 1, out);
  }
}
