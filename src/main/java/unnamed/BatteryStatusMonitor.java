/*
 * Tells registered listeners whenever the device is plugged into or unplugged from power. The
 * constructor registers one inner receiver for both the power-connected and the power-disconnected
 * broadcasts, so monitoring starts as soon as the monitor is built. Either broadcast leads to a
 * query of the sticky battery-changed intent, then to an onBatteryStateChanged call on every
 * listener in the shared set.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

public final class BatteryStatusMonitor {
    public final Context context;
    /**
     * Copy-on-write, so onReceive iterates over a snapshot while other threads add or remove
     * listeners. Adding the same listener twice keeps one entry.
     */
    public final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private PowerReceiver receiver = new PowerReceiver();

    public interface Listener {
        void onBatteryStateChanged();
    }

    final class PowerReceiver extends BroadcastReceiver {
        private BatteryStatusMonitor owner;

        PowerReceiver() {
            this.owner = BatteryStatusMonitor.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.ACTION_POWER_CONNECTED".equals(action)) {
                BatteryStatusMonitor batteryStatusMonitor = owner;
                // registerReceiver with a null receiver registers nothing. It just returns the
                // sticky battery-changed intent, and the plugged extra is read from it before the
                // listeners are told.
                batteryStatusMonitor.context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")).getIntExtra("plugged", 0);
                Iterator<Listener> it = batteryStatusMonitor.listeners.iterator();
                while (it.hasNext()) {
                    Listener next = it.next();
                    next.onBatteryStateChanged();
                }
            } else if ("android.intent.action.ACTION_POWER_DISCONNECTED".equals(action)) {
                owner.dispatchBatteryState();
            } else if (5 >= LogConfig.level) {
                Log.w("BatteryStatus", String.format(Locale.US, "Unexpected broadcast received: %s", new Object[]{action}));
            }
        }
    }

    public BatteryStatusMonitor(Context context2) {
        this.context = context2;
        // The same receiver instance handles both actions from construction on.
        context2.registerReceiver(this.receiver, new IntentFilter("android.intent.action.ACTION_POWER_CONNECTED"));
        context2.registerReceiver(this.receiver, new IntentFilter("android.intent.action.ACTION_POWER_DISCONNECTED"));
    }

    final void dispatchBatteryState() {
        this.context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")).getIntExtra("plugged", 0);
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener next = it.next();
            next.onBatteryStateChanged();
        }
    }
}
