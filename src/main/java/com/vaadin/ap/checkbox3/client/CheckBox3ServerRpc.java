/*
 * Carries a click's chosen value, null for indeterminate, to the server.
 */
package com.vaadin.ap.checkbox3.client;

import com.vaadin.shared.communication.ServerRpc;

public interface CheckBox3ServerRpc extends ServerRpc {
	public void setValue(Boolean value);
}
