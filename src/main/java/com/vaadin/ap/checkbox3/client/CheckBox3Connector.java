/*
 * Client side of the three-state checkbox. It mirrors the server state's nullable value onto a
 * VCheckBox, using the input's indeterminate flag and a style for null. On each enabled click it
 * sends the next value in the cycle back over RPC. The server's new value returns as a state
 * change, which refreshes the cached state used for the next click.
 */
package com.vaadin.ap.checkbox3.client;

import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Widget;
import com.vaadin.ap.checkbox3.CheckBox3;
import com.vaadin.client.communication.StateChangeEvent;
import com.vaadin.client.ui.VCheckBox;
import com.vaadin.client.ui.checkbox.CheckBoxConnector;
import com.vaadin.shared.ui.Connect;

import java.util.logging.Logger;

@Connect(CheckBox3.class)
public class CheckBox3Connector extends CheckBoxConnector implements ClickHandler {

	private static final Logger LOGGER = Logger.getLogger(CheckBox3Connector.class.getName());

	private static final long serialVersionUID = 1L;
	
	// Click cycle: FALSE -> INDETERMINATE -> TRUE -> FALSE
	public enum State {
		/**
		 * FALSE cannot name INDETERMINATE, which is declared after it, so it stores null and
		 * getNextState supplies INDETERMINATE instead.
		 */
		FALSE(null, false), TRUE(FALSE, true), INDETERMINATE(TRUE, null);

		private final State nextState;
		private final Boolean value;

		private State(State nextState, Boolean currentValue) {
			this.nextState = nextState;
			this.value = currentValue;
		}

		public State getNextState() {
			// For example, FALSE holds null and yields INDETERMINATE, TRUE yields FALSE, and
			// INDETERMINATE yields TRUE.
			return this.nextState == null ? INDETERMINATE : this.nextState;
		}

		/**
		 * The Boolean sent to the server for this state, with null standing for indeterminate.
		 */
		public Boolean getValue() {
			return value;
		}
		
		/**
		 * Does not use the constant it is called on, and null maps to INDETERMINATE.
		 */
		public State getState(Boolean value) {
			if(Boolean.TRUE.equals(value)) {
				return TRUE;
			}
			if(Boolean.FALSE.equals(value)) {
				return FALSE;
			}
			
			return INDETERMINATE;
		}
	}

	protected HandlerRegistration clickHandlerRegistration;
	/**
	 * Set only from the "value" property in onStateChanged, and onClick reads it to pick the value
	 * to send.
	 */
	private State state;
	
	@Override
	protected void init() {
		super.init();
		// The connector handles clicks itself, so the value sent is the three-state successor
		// rather than the widget's own checked flag.
		clickHandlerRegistration = getWidget().addClickHandler(this);
	}

	@Override
	protected Widget createWidget() {
		return GWT.create(VCheckBox.class);
	}

	@Override
	public VCheckBox getWidget() {
		return super.getWidget();
	}

	@Override
	public CheckBox3State getState() {
		return (CheckBox3State) super.getState();
	}

	@Override
	public void onStateChanged(final StateChangeEvent stateChangeEvent) {
		LOGGER.info("stateChangeEvent------->");
		super.onStateChanged(stateChangeEvent);
		// Only a change of the nullable value re-syncs the widget, and other properties are left
		// to the superclass.
		if (stateChangeEvent.hasPropertyChanged("value")) {
			Boolean value = getState().value;
			LOGGER.info("stateChangeEvent------->"+value);
			setState(value);
			LOGGER.info("stateChangeEvent------->"+state);
			// A definite value clears the indeterminate style and the input's flag; null sets both.
			if (value != null) {
				getWidget().setValue(value);
				getWidget().removeStyleName("valo-indeterminate");
				getWidget().getInputElement().setPropertyBoolean("indeterminate", false);
			} else {
				getWidget().addStyleName("valo-indeterminate");
				final Element element = getWidget().getInputElement();
				if (element != null) {
					setIndeterminate(element);
				}
			}
		}
	}

	/**
	 * Sets the DOM input's indeterminate property and clears checked, so no tick shows under the
	 * mixed mark.
	 */
	public native void setIndeterminate(Element element) /*-{	
	    element.indeterminate = true;
	    element.checked = false;
	    console.log("setIndeterminate: ",element);
	}-*/;

	@Override
	public void onClick(ClickEvent event) {
		// A disabled connector sends nothing.
		if (!isEnabled())
			return;
		// For example, in state TRUE this sends FALSE, and the local state changes only when the
		// server's value comes back through onStateChanged.
		sendUpdate(state.getNextState().getValue());
	}

	private void sendUpdate(Boolean value) {
		getRpcProxy(CheckBox3ServerRpc.class).setValue(value);
	}
	
	/**
	 * Same mapping as State.getState, stored in the field.
	 */
	private void setState(Boolean value) {
		if(value == null) {
			this.state = State.INDETERMINATE;
		} else if(value) {
			this.state = State.TRUE;
		} else {
			this.state = State.FALSE;
		}
	}
}
