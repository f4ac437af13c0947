// Stand-in for OpenFeint's logged-in user.
package com.openfeint.api.resource;

public class CurrentUser extends User {}
