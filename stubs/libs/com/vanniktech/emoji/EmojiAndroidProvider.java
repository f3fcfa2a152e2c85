// Stand-in for com.vanniktech.emoji.EmojiAndroidProvider, written from the app's callers:
// the app only binds a provider instance of this type in its Koin module.
package com.vanniktech.emoji;

public interface EmojiAndroidProvider {
}
