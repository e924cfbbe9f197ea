package com.github.pritario.someadapter;

public final class R
{
	private R()
	{
	}
}
