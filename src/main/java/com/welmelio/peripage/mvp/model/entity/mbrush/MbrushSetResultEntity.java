/*
 * Holds the status text returned after a settings write.
 */
package com.welmelio.peripage.mvp.model.entity.mbrush;

/**
 * The device's answer to a configuration write; status is "ok" on success.
 */
public class MbrushSetResultEntity {

    /**
     * Package-private; fastjson fills it through setStatus. Any value other than "ok" counts as
     * failure.
     */
    String status;

    public String getStatus() {
        return status;
    }

    // MbrushMangerPresenter parses it with fastjson, which fills a bean through its setters.
    public void setStatus(String status) { this.status = status; }
}
