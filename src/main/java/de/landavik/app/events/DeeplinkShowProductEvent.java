package de.landavik.app.events;

/**
 * Posted (sticky) by a deep link that opens a product ("postcard", "xxl", "greetcard", ...).
 */
public class DeeplinkShowProductEvent {

    private final String productType;

    public DeeplinkShowProductEvent(String productType) {
        this.productType = productType;
    }

    public String getProductType() {
        return productType;
    }
}
