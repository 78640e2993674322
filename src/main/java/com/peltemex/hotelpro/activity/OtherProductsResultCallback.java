package com.peltemex.hotelpro.activity;

import com.peltemex.hotelpro.api.types.OtherProducts;
import com.peltemex.hotelpro.tasks.OtherProductsCallback;

final class OtherProductsResultCallback implements OtherProductsCallback {
	final PersonCenterActivity activity;

	OtherProductsResultCallback(PersonCenterActivity personcenteractivity) {
		activity = personcenteractivity;
	}

	@Override
	public final void onResult(Object obj) {
		if (obj instanceof OtherProducts) {
			OtherProducts otherproducts = (OtherProducts) obj;
			// Only a non-empty product list replaces otherProducts and is shown; a null or empty
			// result leaves the previous state as it was.
			if (otherproducts.getProducts() != null
					&& otherproducts.getProducts().size() > 0) {
				activity.otherProducts = otherproducts;
				activity.renderOtherProducts();
			}
		}
	}
}
