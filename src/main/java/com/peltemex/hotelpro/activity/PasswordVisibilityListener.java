/*
 * Switches both password fields between readable and masked input whenever the check box changes,
 * by resetting each field's input type.
 */
package com.peltemex.hotelpro.activity;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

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
		// Checked sets only the visible-password variation; unchecked combines the text class with
		// the password variation, which masks the characters.
		if(isChecked){
			//明文显示密码
			passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			confirmEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}else{
			//隐藏密码
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			confirmEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	
		}
	}

}
