/*
 * Declares an empty class with no fields or methods.
 */
package com.zendevik.resource;

public class UrlResource {
}
