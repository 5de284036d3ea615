/*
 * A holder of the configuration's texts; fastjson fills it through the setter, and
 * service_provision_content is null when the configuration leaves it out.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/** Texts of the configuration: service_provision_content is the address of the terms of service. */
public class Copywriting implements Serializable {
    private String service_provision_content;

    public String getService_provision_content() {
        return service_provision_content;
    }

    public void setService_provision_content(String service_provision_content) {
        this.service_provision_content = service_provision_content;
    }
}
