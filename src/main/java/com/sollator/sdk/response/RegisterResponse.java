/*
 * Adds nothing to BaseEntity, so a registration reply is read only through its inherited fields.
 */
package com.sollator.sdk.response;

public class RegisterResponse extends BaseEntity {
}
