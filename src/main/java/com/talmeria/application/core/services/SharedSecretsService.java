package com.talmeria.application.core.services;

import org.json.JSONObject;

/**
 * Keeps the secrets a server response carries and hands them out by key.
 */
public interface SharedSecretsService extends ServiceWrapper
{
	void remember(JSONObject json);

	String get(String key);
}
