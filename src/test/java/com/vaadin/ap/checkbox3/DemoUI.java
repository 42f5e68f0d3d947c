/*
 * Builds a demo page for CheckBox3, which starts at null, with a label that is rewritten on each
 * value change. An ordinary CheckBox next to it switches CheckBox3's enabled state on and off. The
 * nested servlet links this UI to the web container.
 */
package com.vaadin.ap.checkbox3;

import javax.servlet.annotation.WebServlet;

import com.vaadin.annotations.Theme;
import com.vaadin.annotations.VaadinServletConfiguration;
import com.vaadin.annotations.Widgetset;
import com.vaadin.server.VaadinRequest;
import com.vaadin.server.VaadinServlet;
import com.vaadin.ui.CheckBox;
import com.vaadin.ui.Label;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

/**
 * The example that `mvn jetty:run` serves at http://localhost:8080/.
 */
@Theme("valo")
@Widgetset("com.vaadin.ap.checkbox3.CheckBox3Widgetset")
public class DemoUI extends UI {
	private static final long serialVersionUID = 1L;

	/**
	 * The catch-all pattern sends every request path to DemoUI, with production mode turned off.
	 */
	@WebServlet(urlPatterns = "/*", asyncSupported = true)
	@VaadinServletConfiguration(ui = DemoUI.class, productionMode = false)
	public static class Servlet extends VaadinServlet {
		private static final long serialVersionUID = 1L;
	}

	@Override
	protected void init(VaadinRequest request) {
		CheckBox3 checkBox3 = new CheckBox3("CheckBox3", null);
		// This text is set by hand because the constructor's starting value does not fire the
		// listener.
		Label value = new Label("Value: null");
		checkBox3.addValueChangeListener(event -> value.setValue("Value: " + event.getValue()));
		// This box starts at true, which matches CheckBox3 being enabled by default.
		CheckBox enabled = new CheckBox("Enabled", true);
		enabled.addValueChangeListener(event -> checkBox3.setEnabled(event.getValue()));
		setContent(new VerticalLayout(checkBox3, value, enabled));
	}
}
