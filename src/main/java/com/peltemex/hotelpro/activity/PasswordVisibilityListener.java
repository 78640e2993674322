package com.peltemex.hotelpro.activity;

import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * Switches both password fields between shown and masked text together, so they never differ in
 * visibility.
 */
final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
	final ChangePasswdActivity activity;
	private final EditText passwordEdit;
	private final EditText confirmEdit;
	
	PasswordVisibilityListener(ChangePasswdActivity activity, EditText passwordEdit, EditText confirmEdit) {
		this.activity = activity;
		this.passwordEdit = passwordEdit;
		this.confirmEdit = confirmEdit;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			//明文显示密码
			passwordEdit.setInputType(0x00000090);
			confirmEdit.setInputType(0x00000090);
		}else{
			//隐藏密码
			passwordEdit.setInputType(0x00000081);
			confirmEdit.setInputType(0x00000081);
	
		}
	}

}
