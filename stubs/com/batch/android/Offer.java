// Stand-in for the Batch SDK's Offer: the resources that a code or an automatic offer gives.
package com.batch.android;

import java.util.ArrayList;
import java.util.List;

public class Offer {
	private final List<Resource> resources = new ArrayList<Resource>();

	/** From the dashboard's form, such as COINS=100,GEMS=5. */
	Offer(String dashboardResources) {
		for (String resource : dashboardResources.split(",")) {
			String[] parts = resource.split("=");
			resources.add(new Resource(parts[0].trim(), Integer.parseInt(parts[1].trim())));
		}
	}

	public List<Resource> getResources() {
		return resources;
	}
}
