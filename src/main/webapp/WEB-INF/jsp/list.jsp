<%@ include file="common.jspf" %>
<%@ taglib uri="http://displaytag.sf.net" prefix="display" %>
<%
	// The page of a SearchCommit action: the session list named by tab_name, 10 rows a page,
	// each row opening its view.
	String tabName = request.getParameter("tab_name");
	List<?> rows = (List<?>) session.getAttribute(tabName);
	List<String> columns = new ArrayList<String>();
	if (rows != null && !rows.isEmpty()) {
		for (java.beans.PropertyDescriptor p : PropertyUtils.getPropertyDescriptors(rows.get(0))) {
			if (p.getReadMethod() != null && !p.getName().equals("class") && !p.getName().equals("primaryKey")) {
				columns.add(p.getName());
			}
		}
	}
	String view = context + module + "/ViewForm" + screen + ".do?datasource=" + url(datasource);
%>
<h1><%= esc(screen) %></h1>
<display:table id="elementSearch" name="<%= rows %>" pagesize="10" partialList="true" size="resultSize" requestURI="">
	<display:column title="">
		<a href="<%= view + esc(keyParameters(elementSearch, form)) %>">view</a>
	</display:column>
<%	for (String column : columns) { %>
	<display:column title="<%= column %>"><%= esc(property(elementSearch, column)) %></display:column>
<%	} %>
</display:table>
<%	for (String kind : new String[] { "UpdateCommit", "DeleteCommit" }) {
		for (String way : rows == null || rows.isEmpty() ? new ArrayList<String>() : extraWays(module + "/" + kind + screen, true)) {
			// the listed rows at once, where the commit reads them so (EXTRA) %>
<form method="post" action="<%= context + module + "/" + kind + screen %>.do">
<input type="hidden" name="datasource" value="<%= esc(datasource) %>"/>
<table>
<%= extraInputs(way, request, null, rows.get(0), rows) %>
</table>
<input type="submit" value="<%= kind.startsWith("Update") ? "Update" : "Delete" %>"/>
</form>
<%		}
	} %>
</body></html>
