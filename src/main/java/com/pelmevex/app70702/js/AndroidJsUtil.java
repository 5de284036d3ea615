/*
 * Builds JavaScript snippets as strings for a page to evaluate. Each one is a self-invoking
 * function, so its local variables stay out of the page's global scope; only the names it assigns
 * on window remain. The snippets only read or wrap objects that already exist in the page.
 */
package com.pelmevex.app70702.js;

import android.content.Context;

/**
 * Scripts that a thread page gets once it has loaded (the page itself may already define them:
 * callers check {@code typeof QF == 'function'} first). They connect the page's QF calls to the
 * Java objects added with addJavascriptInterface (QFH5 / QFNew: the page bridge, QFNewPost: the
 * thread's bridge) and let inline videos ask for the app's full-screen player.
 */
public final class AndroidJsUtil {

    /**
     * Only static builders are offered, so no instance is ever made.
     */
    private AndroidJsUtil() {
    }

    /** vConsole, the in-page debug console, when the page ships it (debug builds only). */
    public static String getVConsoleJs() {
        // The window flag makes repeated injection create just one console; when VConsole is not
        // defined, the snippet does nothing.
        return "(function(){if(typeof VConsole!='undefined'&&!window.__qfVConsole){window.__qfVConsole=new VConsole();}})();";
    }

    /**
     * Inline videos play in the page; when one enters full screen the WebView's own custom-view
     * handling takes over (onShowCustomView), so the page only has to allow it.
     */
    public static String getAndroidVideoJs(Context context) {
        // Only the video elements present when the snippet runs get the inline-play attributes;
        // videos added later are not touched.
        return "(function(){var v=document.getElementsByTagName('video');"
                + "for(var i=0;i<v.length;i++){v[i].setAttribute('playsinline','true');"
                + "v[i].setAttribute('webkit-playsinline','true');v[i].setAttribute('x5-video-player-type','h5');}})();";
    }

    /** QFWap(name, args...): calls the thread bridge QFNewPost.name(args...) when it has it. */
    public static String getAndroidWapJs(Context context) {
        // When the bridge or the named method is missing, QFWap returns undefined and does
        // nothing.
        return "(function(){window.QFWap=function(name){var o=window.QFNewPost;"
                + "if(o&&typeof o[name]=='function'){return o[name].apply(o,Array.prototype.slice.call(arguments,1));}};})();";
    }

    /**
     * QF(name, args...): calls name on the first bridge that has it (QFH5, QFNew, QFNewPost), so a
     * page written for the app works the same in every screen.
     */
    public static String getAndroidJs(Context context) {
        // The early return keeps a QF the page already defines. Because QFH5 is tried first, it
        // wins when two bridges share a method name. Example: QF('setTitle', 'x') calls
        // QFH5.setTitle('x') if QFH5 has it.
        return "(function(){if(typeof QF=='function'){return;}window.QF=function(name){"
                + "var a=Array.prototype.slice.call(arguments,1);var bs=[window.QFH5,window.QFNew,window.QFNewPost];"
                + "for(var i=0;i<bs.length;i++){var o=bs[i];if(o&&typeof o[name]=='function'){return o[name].apply(o,a);}}};})();";
    }
}
