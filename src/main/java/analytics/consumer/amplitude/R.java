package analytics.consumer.amplitude;

public final class R
{
	private R()
	{
	}
}
