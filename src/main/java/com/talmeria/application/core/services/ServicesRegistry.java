/*
 * Registering a second object of the same class replaces the first. A null name returns false or
 * null before reaching the map, which rejects null keys.
 */
package com.talmeria.application.core.services;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Services are keyed by the simple name of their class, e.g. "SecretsManager".
 */
public class ServicesRegistry
{
	private final ConcurrentHashMap<String, ServiceWrapper> services = new ConcurrentHashMap<>();

	public ServicesRegistry()
	{
	}

	public void registerService(ServiceWrapper service)
	{
		services.put(service.getClass().getSimpleName(), service);
	}

	public boolean supportsService(String name)
	{
		return name != null && services.containsKey(name);
	}

	public Object getService(String name)
	{
		return name == null ? null : services.get(name);
	}
}
