/*
 * Authorization payload with a URL string, a boxed and so nullable bind flag, and a nested pair of
 * auth URLs.
 */
package com.pelmevex.app70702.entity;

public class WaiMaiAuthorizationEntity {


    /**
     * elm_url : 饿了么，伙计！
     * bind : 0
     */

    public String elm_url;
    public Integer bind;
    public AuthUrlBean auth_url;

    public static class AuthUrlBean {

        public String mobile_url;
        public String url;
    }
}
