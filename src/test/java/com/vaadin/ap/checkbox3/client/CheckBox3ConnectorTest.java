/*
 * Checks that clicking the client-side state steps through false, indeterminate and true, and then
 * back to false.
 */
package com.vaadin.ap.checkbox3.client;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.vaadin.ap.checkbox3.client.CheckBox3Connector.State;

public class CheckBox3ConnectorTest {

	@Test
	public void clicksCycleFalseIndeterminateTrue() {
		State state = State.FALSE;
		List<Boolean> sent = new ArrayList<>();
		// Three clicks from FALSE send null, then true, then false, so the state ends where it
		// started.
		for (int click = 0; click < 3; click++) {
			state = state.getNextState();
			sent.add(state.getValue());
		}
		assertEquals(Arrays.asList(null, true, false), sent);
		assertEquals(State.FALSE, state);
	}
}
