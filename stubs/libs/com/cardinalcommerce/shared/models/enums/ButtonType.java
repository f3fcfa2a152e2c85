// Stand-in for the Cardinal Mobile SDK (3-D Secure 2), which no registry serves; written from what Braintree's three-d-secure
// client calls of it.
package com.cardinalcommerce.shared.models.enums;

public enum ButtonType { VERIFY, CONTINUE, NEXT, CANCEL, RESEND }
