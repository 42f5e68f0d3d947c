/*
 * Checks how CheckBox3 reports value changes, both from server-side setValue calls and from calls
 * that come in through its client RPC interface. Listeners fire only when the value really
 * changes, and null counts as a value of its own. Read-only mode makes the component ignore RPC
 * input.
 */
package com.vaadin.ap.checkbox3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.vaadin.ap.checkbox3.client.CheckBox3ServerRpc;
import com.vaadin.server.ServerRpcManager;

public class CheckBox3Test {

	@Test
	public void valueChangesAreHeardOnceEach() {
		// The null second argument makes null the starting value, unlike the no-argument
		// constructor, which starts at false.
		CheckBox3 checkBox3 = new CheckBox3("caption", null);
		assertNull(checkBox3.getValue());
		List<Boolean> heard = new ArrayList<>();
		checkBox3.addValueChangeListener(event -> heard.add(event.getValue()));
		checkBox3.setValue(true);
		// Setting the same value again fires no event, so the three distinct values below are all
		// that is heard.
		checkBox3.setValue(true);
		checkBox3.setValue(false);
		checkBox3.setValue(null);
		assertNull(checkBox3.getValue());
		assertEquals(Arrays.asList(true, false, null), heard);
	}

	@Test
	public void clientCallTakesTheSetValuePath() {
		CheckBox3 checkBox3 = new CheckBox3();
		assertEquals(false, checkBox3.getValue());
		List<Boolean> heard = new ArrayList<>();
		checkBox3.addValueChangeListener(event -> heard.add(event.getValue()));
		// The proxy calls the component's registered server RPC handler directly, acting like a
		// client request without a browser.
		CheckBox3ServerRpc rpc = ServerRpcManager.getRpcProxy(checkBox3, CheckBox3ServerRpc.class);
		// Going from false to null counts as a change, so the listener records null.
		rpc.setValue(null);
		rpc.setValue(true);
		assertEquals(true, checkBox3.getValue());
		assertTrue("the client draws the box from checked", checkBox3.getState(false).checked);
		checkBox3.setReadOnly(true);
		// Read-only blocks this call, so no event fires and the listener keeps only null and true.
		rpc.setValue(false);
		assertEquals("a read-only field refuses clicks", true, checkBox3.getValue());
		assertEquals(Arrays.asList(null, true), heard);
	}
}
