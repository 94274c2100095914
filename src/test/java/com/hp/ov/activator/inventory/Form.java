package com.hp.ov.activator.inventory;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A form of a page as a browser sends it: its action and its inputs with their values (a select's
 * selected option, a checkbox only when checked), filled in as a visitor would:
 * {@code post(form.action, Form.of(page, "CreationCommitLSP").set("vpnid", "v").parameters())}.
 */
public class Form {
	private static final Pattern FORM = Pattern.compile("<form method=\"post\" action=\"([^\"]*)\">(.*?)</form>", Pattern.DOTALL);
	private static final Pattern FIELD = Pattern.compile(
			"<input(?: type=\"(\\w+)\")? name=\"([^\"]*)\" value=\"([^\"]*)\"/>|<select name=\"([^\"]*)\"( multiple)?>(.*?)</select>", Pattern.DOTALL);
	private static final Pattern SELECTED = Pattern.compile("<option value=\"([^\"]*)\" selected>");

	public final String action;
	/** name, value, whether the browser sends it (an unchecked checkbox it does not) and a select's options. */
	private final List<Object[]> fields = new ArrayList<Object[]>();

	private Form(String action, String html) {
		this.action = action;
		Matcher field = FIELD.matcher(html);
		while (field.find()) {
			if (field.group(2) != null) {
				fields.add(new Object[] { text(field.group(2)), text(field.group(3)), !"checkbox".equals(field.group(1)), null });
			} else {
				// a select of several sends each selected option, none when none is
				Matcher selected = SELECTED.matcher(field.group(6));
				boolean found = selected.find();
				fields.add(new Object[] { text(field.group(4)), found ? text(selected.group(1)) : "", found || field.group(5) == null, field.group(6) });
				while (field.group(5) != null && selected.find()) {
					fields.add(new Object[] { text(field.group(4)), text(selected.group(1)), true, field.group(6) });
				}
			}
		}
	}

	/** The n-th form of the page (from 0) that posts to an action whose path contains that text. */
	public static Form of(String page, String action, int n) {
		Matcher form = FORM.matcher(page);
		while (form.find()) {
			if (form.group(1).contains(action) && n-- == 0) {
				return new Form(text(form.group(1)), form.group(2));
			}
		}
		throw new AssertionError("no form to " + action + " in " + page);
	}

	public static Form of(String page, String action) {
		return of(page, action, 0);
	}

	/** Types a value into the input (or picks that option of the select) of that name, which the page must offer. */
	public Form set(String name, String value) {
		return fill(name, null, value);
	}

	/** Checks the checkbox of that name and value, which the page must offer. */
	public Form check(String name, String value) {
		return fill(name, value, value);
	}

	private Form fill(String name, String checkbox, String value) {
		for (Object[] field : fields) {
			if (field[0].equals(name) && (checkbox == null || checkbox.equals(field[1]))) {
				assertTrue("no option " + value + " of " + name, field[3] == null || ((String) field[3]).contains("value=\"" + value + "\""));
				field[1] = value;
				field[2] = true;
				return this;
			}
		}
		throw new AssertionError("no input " + name + " in the form to " + action);
	}

	/** The value the input of that name holds now. */
	public String get(String name) {
		for (Object[] field : fields) {
			if (field[0].equals(name)) {
				return (String) field[1];
			}
		}
		throw new AssertionError("no input " + name + " in the form to " + action);
	}

	/** name, value, ... as the browser posts them. */
	public String[] parameters() {
		List<String> parameters = new ArrayList<String>();
		for (Object[] field : fields) {
			if ((Boolean) field[2]) {
				parameters.add((String) field[0]);
				parameters.add((String) field[1]);
			}
		}
		return parameters.toArray(new String[0]);
	}

	private static String text(String html) {
		return html.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
	}
}
