/*
 * Stores the server's list of other products on the personal center and renders it, but only when
 * the list is present and non-empty. Any other result, including an error String, is ignored, and
 * the screen keeps what it had.
 */
package com.peltemex.hotelpro.activity;

import com.peltemex.hotelpro.api.types.OtherProducts;
import com.peltemex.hotelpro.tasks.OtherProductsCallback;

final class OtherProductsResultCallback implements OtherProductsCallback {
	final PersonCenterActivity activity;

	OtherProductsResultCallback(PersonCenterActivity personCenterActivity) {
		activity = personCenterActivity;
	}

	@Override
	public final void onResult(Object result) {
		if (result instanceof OtherProducts) {
			OtherProducts otherProducts = (OtherProducts) result;
			if (otherProducts.getProducts() != null
					&& otherProducts.getProducts().size() > 0) {
				activity.otherProducts = otherProducts;
				activity.renderOtherProducts();
			}
		}
	}
}
