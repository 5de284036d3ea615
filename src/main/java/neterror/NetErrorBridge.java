/*
 * A singleton holding one handler. Both forwarding methods read it once and do nothing while none
 * is set, so answers that arrive before start-up sets it are dropped.
 */
package neterror;

/**
 * Lets the base library hand a server answer it can't handle itself (an error ret, a message to
 * show) to the app: MyApplication sets the handler at start-up.
 */
public final class NetErrorBridge {
    public static final NetErrorBridge INSTANCE = new NetErrorBridge();

    public interface Handler {
        void handleRet(int code, String msg, String data);

        void showMessage(String code, String msg);
    }

    /**
     * Volatile, so a handler set on one thread is seen by requests that finish on another.
     */
    private volatile Handler handler;

    private NetErrorBridge() {
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }

    public void handleRet(int code, String msg, String data) {
        // Copied to a local so the null check and the call use the same handler even if setHandler
        // runs in between.
        Handler h = handler;
        if (h != null) {
            h.handleRet(code, msg, data == null ? "" : data);
        }
    }

    public void showMessage(String code, String msg) {
        Handler h = handler;
        if (h != null) {
            h.showMessage(code, msg);
        }
    }
}
