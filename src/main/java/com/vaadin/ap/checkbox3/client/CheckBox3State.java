/*
 * Shared state that adds a nullable value, which starts at false.
 */
package com.vaadin.ap.checkbox3.client;

import com.vaadin.shared.ui.checkbox.CheckBoxState;

public class CheckBox3State extends CheckBoxState {

	private static final long serialVersionUID = 1L;
	
	public Boolean value = false;
}
