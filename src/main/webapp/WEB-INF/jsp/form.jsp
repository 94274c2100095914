<%@ include file="common.jspf" %>
<%
	// The page of a form action (CreationForm..., UpdateForm..., SearchForm...): it posts to the
	// paired commit action, carrying the datasource, the key, the hash, the list's name and the
	// original... values the action set.
	String commit = mapping.getPath().replaceFirst("/(Creation|Update|Search)Form", "/$1Commit");
	boolean search = commit.contains("/SearchCommit");
	String tabName = request.getParameter("tab_name") != null ? request.getParameter("tab_name") : search ? screen + "Search" : "";
	Object hash = request.getAttribute("__HASH_CODE") != null ? request.getAttribute("__HASH_CODE") : request.getParameter("__HASH_CODE");
	if (hash == null && commit.contains("/UpdateCommit") && request.getAttribute(screen) != null) {
		// an update form served by a view action (see struts-config.xml): the hash of the row it read
		hash = com.hp.ov.activator.util.ActivatorUtils.calculateHashValue(request.getAttribute(screen));
	}
%>
<h1><%= esc(commit.replaceFirst(".*/(\\w+?)Commit.*", "$1") + " " + screen) %></h1>
<html:errors/>
<%	for (String way : extraWays(commit, false)) {
		// one form for each way to fill the parameters the commit reads besides the form's (EXTRA) %>
<form method="post" action="<%= context + commit %>.do">
<input type="hidden" name="datasource" value="<%= esc(datasource) %>"/>
<input type="hidden" name="_pk_" value="<%= esc(request.getParameter("_pk_")) %>"/>
<input type="hidden" name="__HASH_CODE" value="<%= esc(hash) %>"/>
<input type="hidden" name="tab_name" value="<%= esc(tabName) %>"/>
<%	for (String name : Collections.list(request.getAttributeNames())) {
		if (name.startsWith("original")) {
			// a value the form action read before the edit, that the commit compares (originalSchPolName) %>
<input type="hidden" name="<%= esc(name) %>" value="<%= esc(request.getAttribute(name)) %>"/>
<%		}
	} %>
<table>
<%
	for (String name : properties(form)) {
		if (offers(way, name)) {
			continue; // the extra parameters below have it (EXPMapping's rows)
		}
		if (search && !criterion(module, screen, name)) {
			continue; // a criterion that the search does not apply
		}
		String label = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		Object value = property(form, name);
		if (value == null && !search) {
			// a value that the action kept on the screen's bean only (e.g. a stored password)
			value = propertyIgnoringCase(request.getAttribute(screen), name);
		}
		Object storedItem = commit.contains("/UpdateCommit") ? request.getAttribute(screen) : null;
		for (java.beans.PropertyDescriptor p : storedItem == null ? new java.beans.PropertyDescriptor[0] : PropertyUtils.getPropertyDescriptors(storedItem)) {
			if (p.getName().equalsIgnoreCase(name + "_as_date") && p.getPropertyType() == java.util.Date.class
					&& String.valueOf(property(storedItem, p.getName())).equals(value)) {
				// an update action gives the form the item's date as "" + date (Date.toString, or
				// "null"): the date as the screens write it (dd-MM-yyyy HH:mm:ss), empty for none
				value = propertyIgnoringCase(storedItem, name);
			}
		}
		Object choices = attribute(request, label + "ListOfValues");
%>
<tr><td><%= esc(label) %></td><td><%= field(name, value, search ? null : choices) %></td></tr>
<%	} %>
<%= extraInputs(way, request, form, request.getAttribute(screen), null) %>
</table>
<%	if (hasAction(commit) || mapped(request, commit)) { %>
<input type="submit" value="<%= search ? "Search" : "Save" %>"/>
<%	} %>
</form>
<%	} %>
</body></html>
