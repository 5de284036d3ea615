/* Stand-in for the Qiniu Pili short-video SDK's PLBuiltinFilter. */
package com.qiniu.pili.droid.shortvideo;

/** One of the editor's built-in filters, by name. */
public class PLBuiltinFilter {
    private final String name;

    public PLBuiltinFilter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
