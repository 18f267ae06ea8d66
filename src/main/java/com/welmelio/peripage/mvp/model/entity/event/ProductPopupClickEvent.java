/*
 * Immutable event carrying a list position together with a product id and name. The getters return
 * an empty string in place of a null id or name, while the position is returned as given.
 */
package com.welmelio.peripage.mvp.model.entity.event;

public class ProductPopupClickEvent {
    private final int position;
    private final String productId;
    private final String productName;

    public ProductPopupClickEvent(int position, String productId, String productName) {
        this.position = position;
        this.productId = productId;
        this.productName = productName;
    }

    public int getPosition() {
        return position;
    }

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }
}
