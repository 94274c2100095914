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
<%	// no item: the request that the action handed on to a job (LSP: Aggregated, else Manual), told in a sentence
	String handedOn = request.getAttribute("Aggregated") != null ? "Aggregated" : "Manual";
	if (item == null && request.getAttribute(handedOn) != null) { %>
<p class="result"><bean:message key="<%= screen + \".\" + handedOn + \".\" + request.getAttribute(handedOn) %>"/></p>
<%	} %>
<%	String keys = keyParameters(item, form);
	for (String kind : new String[] { "UpdateForm", "DeleteCommit" }) {
		if (item != null && (hasAction(module + "/" + kind + screen) || mapped(request, module + "/" + kind + screen))) { %>
<a href="<%= context + module + "/" + kind + screen %>.do?datasource=<%= url(datasource) + esc(keys) %>"><%= kind.startsWith("Update") ? "Update" : "Delete" %></a>
<%		}
	}
	// the wizards and jobs that start from this item: an action whose property "from" names this
	// view and "parameters" the request parameters of its links (apart by " | "), {property} being
	// the item's, "labels" their names (struts-config.xml)
	org.apache.struts.config.ModuleConfig moduleConfig = (org.apache.struts.config.ModuleConfig) request.getAttribute(Globals.MODULE_KEY);
	for (org.apache.struts.config.ActionConfig action : item == null || moduleConfig == null ? new org.apache.struts.config.ActionConfig[0] : moduleConfig.findActionConfigs()) {
		String[] links = mapping.getPath().equals(action.getProperty("from")) ? action.getProperty("parameters").split(" \\| ") : new String[0];
		String[] labels = (action.getProperty("labels") != null ? action.getProperty("labels") : action.getPath().replaceFirst(".*/CreationForm", "")).split(" \\| ");
		for (int i = 0; i < links.length; i++) {
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(\\w+)\\}").matcher(links[i]);
			StringBuffer parameters = new StringBuffer();
			while (m.find()) {
				m.appendReplacement(parameters, url(propertyIgnoringCase(item, m.group(1))));
			}
			m.appendTail(parameters); %>
<a href="<%= context + action.getPath() %>.do?datasource=<%= url(datasource) %>&amp;<%= esc(parameters) %>"><%= esc(labels[i]) %></a>
<%		}
	} %>
</body></html>
