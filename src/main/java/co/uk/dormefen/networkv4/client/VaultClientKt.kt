/*
 * Declares public top-level path constants that Java sees under the class name VaultClientKt.
 */
@file:JvmName("VaultClientKt")

package co.uk.dormefen.networkv4.client

const val OFFER_VAULT = " offer/vault.php"

const val USER_VAULT_LIST = "user/vault/list.php"
