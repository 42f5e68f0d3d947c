package com.vaadin.ap.checkbox3;

import com.vaadin.ap.checkbox3.client.CheckBox3ServerRpc;
import com.vaadin.ap.checkbox3.client.CheckBox3State;
import com.vaadin.ui.AbstractField;

public class CheckBox3 extends AbstractField<Boolean> {
	private static final long serialVersionUID = 1L;
	
	private static final String STYLENAME = "v-checkbox3";

	/**
	 * Client clicks arrive here and go through setValue, so they take the same path as server-side
	 * changes, as user-originated ones that a read-only field refuses.
	 */
	CheckBox3ServerRpc rpc = new CheckBox3ServerRpc() {
		private static final long serialVersionUID = 1L;

		@Override
		public void setValue(Boolean value) {
			CheckBox3.this.setValue(value, true);
		}
	};

	public CheckBox3() {
		setStyleName(STYLENAME);
		registerRpc(rpc);
	}

	public CheckBox3(String caption) {
		this();
		setCaption(caption);
	}

	public CheckBox3(String caption, Boolean initialState) {
		this();
		setCaption(caption);
		setValue(initialState);
	}

	@Override
	protected CheckBox3State getState() {
		return (CheckBox3State) super.getState();
	}
	
	@Override
	protected CheckBox3State getState(boolean markAsDirty) {
		return (CheckBox3State) super.getState(markAsDirty);
	}

	/**
	 * Set the Boolean valued property.
	 *
	 * @param newValue
	 *            the new value, {@code null} for the indeterminate state
	 */
	@Override
	public void setValue(Boolean newValue) {
		super.setValue(newValue);
	}

	@Override
	protected void doSetValue(Boolean value) {
		// getState() marks the state dirty, which sends the new value to the client.
		getState().value = value;
		// CheckBoxConnector redraws the box from checked on every state change.
		getState().checked = Boolean.TRUE.equals(value);
	}

	@Override
	public Boolean getValue() {
		// Reading with getState(false) leaves the state clean, so a read causes no resend.
		return getState(false).value;
	}
}
