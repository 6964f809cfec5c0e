package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.Toast;

final class TitleToastListener implements OnLongClickListener {
    private AnimatedToolbarController position;
    private Toolbar toolbar;

    TitleToastListener(AnimatedToolbarController controller, Toolbar toolbar) {
        this.position = controller;
        this.toolbar = toolbar;
    }

    public final boolean onLongClick(View view) {
        Toast toast = Toast.makeText(this.toolbar.getContext(), this.position.title, 0);
        // Gravity 49 is TOP | CENTER_HORIZONTAL; the y offset is the toolbar height minus 10, e.g.
        // 56 gives 46.
        toast.setGravity(49, 0, -10 + this.position.toolbarHeight);
        toast.show();
        // Returning true consumes the long click.
        return true;
    }
}
