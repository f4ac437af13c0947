// Stand-in for an OpenFeint user.
package com.openfeint.api.resource;

public class User {}
