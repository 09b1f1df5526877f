/*
 * A model type that declares no fields and no methods.
 */
package com.seldevex.mypayslip.model;

public class checkUserPaymentStatusmodel {
}
