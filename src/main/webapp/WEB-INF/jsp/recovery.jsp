<%@ include file="common.jspf" %>
<%!
	/** Whether a wizard's list offers a choice: a row of interfaces, or an option with a value. */
	static boolean offers(Object options) {
		if (options instanceof Map) {
			return !((Map<?, ?>) options).isEmpty();
		}
		for (Object option : options instanceof Collection ? (Collection<?>) options : new ArrayList<Object>()) {
			if (!"".equals(property(option, "value"))) {
				return true;
			}
		}
		return false;
	}
%>
<%
	// The steps of a recovery wizard (CreationForm...Recovery) and the start of its job
	// (CreationCommit...Recovery): the wizard's bean that the action put in the request. A step
	// posts the choices made so far to the form action, which offers the next list; once the last
	// list is offered, Recover posts them to the commit action.
	Object wizard = request.getAttribute(screen + "Bean");
	boolean started = mapping.getPath().contains("/CreationCommit");
	Object sources = propertyIgnoringCase(wizard, "sourceInterfaceOptions");
	Object targets = propertyIgnoringCase(wizard, "targetInterfaceOptions");
	Object lines = propertyIgnoringCase(wizard, "sourceControllerOptions");
%>
<h1><%= esc(screen) %></h1>
<%	if (request.getAttribute("ERROR_MESSAGE") != null) { %>
<p class="error"><bean:message key="<%= (String) request.getAttribute(\"ERROR_MESSAGE\") %>"/></p>
<%	}
	if (request.getAttribute("noInterfaces") != null) { %>
<p class="error"><bean:message key="recovery.no.interfaces"/></p>
<%	}
	if (request.getAttribute("PREVIOUS_EXECUTION_FAILED") != null) { %>
<p class="error"><bean:message key="recovery.previous.execution" arg0="<%= String.valueOf(request.getAttribute(\"PREVIOUS_EXECUTION_FAILED\")) %>"/></p>
<%	}
	if (started) { %>
<p class="result"><bean:message key="recovery.started"/></p>
<%	} %>
<table>
<%	// the source and, once started, the target: the bean's values (its lists are the choices below)
	Set<String> shown = new HashSet<String>();
	for (java.beans.PropertyDescriptor p : wizard == null ? new java.beans.PropertyDescriptor[0] : PropertyUtils.getPropertyDescriptors(wizard)) {
		String name = p.getName();
		Object value = p.getReadMethod() == null ? null : property(wizard, name);
		if (value instanceof Map || value == null || "".equals(value) || name.equals("class") || name.endsWith("Options")
				|| name.endsWith("Description") || (name.startsWith("target") && !started) || !shown.add(name.toLowerCase())) continue; %>
<tr><td><%= esc(Character.toUpperCase(name.charAt(0)) + name.substring(1)) %></td><td><%= esc(value instanceof Collection ? String.join(", ", (Collection<String>) value) : value) %></td></tr>
<%	}
	if (started && request.getAttribute("SourceInterface") != null) { %>
<tr><td>SourceInterface</td><td><%= esc(request.getAttribute("SourceInterface")) %></td></tr>
<%	} %>
</table>
<%	if (!started && wizard != null) { %>
<form method="post" action="<%= context + mapping.getPath() %>.do">
<input type="hidden" name="datasource" value="<%= esc(datasource) %>"/>
<%		// the source that the form action reads, and the values of the bean that the commit reads
		for (String name : new String[] { "sourceneid", "terminationpointid", "elementcomponentid" }) {
			if (request.getParameter(name) != null) { %>
<input type="hidden" name="<%= name %>" value="<%= esc(request.getParameter(name)) %>"/>
<%			}
		}
		for (String[] pair : new String[][] { { "neId", "neid" }, { "terminationId", "terminationid" }, { "sourceEC", "elementComponentId" }, { "sourceinterface", "sourceinterface" } }) {
			if (propertyIgnoringCase(wizard, pair[1]) != null) { %>
<input type="hidden" name="<%= pair[0] %>" value="<%= esc(propertyIgnoringCase(wizard, pair[1])) %>"/>
<%			}
		}
		// the framing and clock source of each E1 line of the source controller, read on the first step only
		if (offers(lines)) {
			for (Map.Entry<?, ?> line : ((Map<?, ?>) lines).entrySet()) {
				String number = line.getKey().toString().matches("\\d+") ? line.getKey().toString() : "0"; %>
<p>Line <%= esc(line.getKey()) %>: framing <input name="framing<%= number %>" value="<%= esc(property(line.getValue(), "framing")) %>"/>
clock source <input name="clocksource<%= number %>" value="<%= esc(property(line.getValue(), "clockSource")) %>"/></p>
<%			}
		} else {
			for (String name : Collections.list(request.getParameterNames())) {
				if (name.matches("(framing|clocksource)\\d+")) { %>
<input type="hidden" name="<%= name %>" value="<%= esc(request.getParameter(name)) %>"/>
<%				}
			}
		} %>
<table>
<%		for (String name : new String[] { "targetRegion", "targetNetwork", "targetPE", "targetEC", "targetInterface" }) {
			Object options = propertyIgnoringCase(wizard, name + "Options");
			if (!(options instanceof Collection)) continue;
			Object chosen = propertyIgnoringCase(wizard, name); %>
<tr><td><%= Character.toUpperCase(name.charAt(0)) + name.substring(1) %></td><td><select name="<%= name %>">
<%			for (Object option : (Collection<?>) options) {
				Object value = property(option, "value"); %>
<option value="<%= esc(value) %>"<%= String.valueOf(value).equals(String.valueOf(chosen)) ? " selected" : "" %>><%= esc(property(option, "label")) %></option>
<%			} %>
</select></td></tr>
<%		}
		if (offers(sources)) {
			// the router's pairs of interfaces: a source of each row, then its targets
			String count = request.getParameter("interfacesnum") != null ? request.getParameter("interfacesnum") : "1"; %>
<tr><td>Interfacesnum</td><td><input name="interfacesnum" value="<%= esc(count) %>"/></td></tr>
<%			Set<Object> rows = new TreeSet<Object>(((Map<?, ?>) sources).keySet());
			rows.addAll(((Map<?, ?>) targets).keySet());
			for (Object row : rows) {
				for (String side : new String[] { "source", "target" }) {
					Map<?, ?> choices = (Map<?, ?>) ((Map<?, ?>) (side.equals("source") ? sources : targets)).get(row);
					if (choices == null) continue; %>
<tr><td><%= side + "Interface" + row %></td><td><select name="<%= side + "Interface" + row %>"><option value=""></option>
<%					for (Map.Entry<?, ?> choice : choices.entrySet()) { %>
<option value="<%= esc(choice.getKey()) %>"<%= Boolean.TRUE.equals(property(choice.getValue(), "selected")) ? " selected" : "" %>><%= esc(property(choice.getValue(), "name")) %></option>
<%					} %>
</select></td></tr>
<%				}
			}
		} %>
</table>
<input type="submit" value="Next"/>
<%		if (offers(targets) || offers(propertyIgnoringCase(wizard, "targetECOptions"))) { %>
<input type="submit" formaction="<%= context + mapping.getPath().replace("/CreationForm", "/CreationCommit") %>.do" value="Recover"/>
<%		} %>
</form>
<%	} %>
</body></html>
