/*
 * Holds the three values onRegister sends as the username, email and password form fields. They
 * are set once in the constructor and never changed.
 */
package com.app.healthapp.entity;

/**
 * A user to register with the sign-in service.
 */
public class User {

	private String username;
	private String email;
	private String password;

	public User(String username, String email, String password) {
		this.username = username;
		this.email = email;
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public String getEmail() {
		return email;
	}

	public String getPassword() {
		return password;
	}
}
