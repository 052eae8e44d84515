/*
 * Kinds of group application event; MucApplyListener queues the last three.
 */
package com.easemob.chat;

enum GroupApplyType
{
	Invitate, Apply, ApplicationAccept, ApplicationDeclind
}
