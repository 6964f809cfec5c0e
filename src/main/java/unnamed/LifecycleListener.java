/*
 * A root marker type with one nested sub-interface per lifecycle event. A listener implements any
 * mix of them, and dispatch selects listeners by instanceof, so one object can receive several
 * events. PreCreate, AfterDestroy, PreStart and ConfigurationChanged declare no method and are
 * only matched by type.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public interface LifecycleListener {

	interface CreateListener extends LifecycleListener {
		/**
		 * Gets the saved-state Bundle from onCreate. A listener registered after creation gets it
		 * at once, through addListener.
		 */
		void onCreate(Bundle bundle);
	}
	interface PreCreateListener extends LifecycleListener {
	}
	interface PostCreateListener extends LifecycleListener {
		/**
		 * Called after the host's onPostCreate has completed.
		 */
		void onPostCreate();
	}
	interface DestroyListener extends LifecycleListener {
		void onDestroy();
	}
	interface AfterDestroyListener extends LifecycleListener {
	}
	interface ActivityResultListener extends LifecycleListener {
		/**
		 * Only the codes arrive; the result Intent is not passed on.
		 */
		void onActivityResult(int requestCode, int resultCode);
	}
	interface StartActivityListener extends LifecycleListener {
		/**
		 * Called before the activity is launched, with the Intent that will be used.
		 */
		void onStartActivity(Intent intent);
	}
	interface SaveInstanceStateListener extends LifecycleListener {
		/**
		 * The bundle is the host's outState, passed after super has written to it.
		 */
		void onSaveInstanceState(Bundle bundle);
	}
	interface RestoreInstanceStateListener extends LifecycleListener {
		void onRestoreInstanceState(Bundle bundle);
	}
	interface ResumeListener extends LifecycleListener {
		void onResume();
	}
	interface PostResumeListener extends LifecycleListener {
		void onPostResume();
	}
	interface PauseListener extends LifecycleListener {
		void onPause();
	}
	interface StartListener extends LifecycleListener {
		void onStart();
	}
	interface PreStartListener extends LifecycleListener {
	}
	interface StopListener extends LifecycleListener {
		void onStop();
	}
	interface ConfigurationChangedListener extends LifecycleListener {
	}
	interface AttachedToWindowListener extends LifecycleListener {
		void onAttachedToWindow();
	}
	interface DetachedFromWindowListener extends LifecycleListener {
		void onDetachedFromWindow();
	}
	interface UserLeaveHintListener extends LifecycleListener {
		void onUserLeaveHint();
	}
	interface RequestPermissionsResultListener extends LifecycleListener {
		/**
		 * permissions and grantResults are parallel arrays, index for index.
		 */
		void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	}
}
