/*
 * Action holder built either from three type strings or from a deal. Each constructor leaves the
 * other constructor's fields null.
 */
package de.landavik.app.model;

public class ActionModel {

    private DealModel dealModel;
    private String url;

    //type identifier
    private String type;
    /**
     * These identifiers can be set only through the three-string constructor, because there are no
     * setters for them.
     */
    private String type_action;
    private String type_id;



    /**
     * Creates an action from its type identifiers.
     */
    public ActionModel(String type, String type_action, String type_id) {

        this.type = type;
        this.type_action = type_action;
        this.type_id = type_id;


    }

    /**
     * Creates an action for the given deal.
     */
    public ActionModel(DealModel dealModel) {

        // Only the deal is set, so getType, getTypeAction and getTypeId return null for actions
        // built this way.
        this.dealModel = dealModel;

    }

    public DealModel getDealModel() {
        return dealModel;
    }

    public void setDealModel(DealModel dealModel) {
        this.dealModel = dealModel;
    }

    public String getType() {
        return type;
    }

    public String getTypeAction() {
        return type_action;
    }

    public String getTypeId() {
        return type_id;
    }

    public String getImageUrl() {
        return url;
    }
}
