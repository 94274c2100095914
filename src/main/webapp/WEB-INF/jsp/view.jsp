<%@ include file="common.jspf" %>
<%
	// The page of a ViewForm action: the bean that the action put in the request under the
	// screen's name, with links to update and delete it.
	Object item = request.getAttribute(screen);
%>
<h1><%= esc(screen) %></h1>
<table>
<%	for (java.beans.PropertyDescriptor p : item == null ? new java.beans.PropertyDescriptor[0] : PropertyUtils.getPropertyDescriptors(item)) {
		if (p.getReadMethod() == null || p.getName().equals("class") || p.getName().equals("primaryKey")) continue;
		String label = Character.toUpperCase(p.getName().charAt(0)) + p.getName().substring(1);
		Object shown = attribute(request, label + "ShowValue"); %>
<tr><td><%= esc(label) %></td><td><%= esc(shown != null ? shown : property(item, p.getName())) %></td></tr>
<%	} %>
</table>
<%	String keys = keyParameters(item, form);
	for (String kind : new String[] { "UpdateForm", "DeleteCommit" }) {
		if (item != null && hasAction(module + "/" + kind + screen)) { %>
<a href="<%= context + module + "/" + kind + screen %>.do?datasource=<%= url(datasource) + esc(keys) %>"><%= kind.startsWith("Update") ? "Update" : "Delete" %></a>
<%		}
	} %>
</body></html>
