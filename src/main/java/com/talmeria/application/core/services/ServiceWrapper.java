package com.talmeria.application.core.services;

/**
 * Marks an object the application hands out through getSystemService(its simple class name).
 */
public interface ServiceWrapper
{
}
