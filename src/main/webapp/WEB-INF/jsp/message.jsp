<%@ include file="common.jspf" %>
<%
	// Errors and results of any action: ERROR_MESSAGE and RESULT_MESSAGE through the bundle,
	// EXCEPTION_MESSAGE as it is, and the saved Struts messages.
	String result = (String) (request.getAttribute("RESULT_MESSAGE") != null ? request.getAttribute("RESULT_MESSAGE") : request.getParameter("RESULT_MESSAGE"));
%>
<%	if (request.getAttribute("ERROR_MESSAGE") != null) { %>
<h1>Error</h1>
<p class="error"><bean:message key="<%= (String) request.getAttribute(\"ERROR_MESSAGE\") %>"/></p>
<%	} %>
<%	if (request.getAttribute("EXCEPTION_MESSAGE") != null) { %>
<p class="exception"><%= esc(request.getAttribute("EXCEPTION_MESSAGE")) %></p>
<%	} %>
<%	if (result != null) { %>
<p class="result"><bean:message key="<%= result %>"/></p>
<%	} %>
<html:errors/>
</body></html>
