/*
 * A Dagger factory for UserExperienceResponseToExperience. It keeps providers for the colour
 * mapper and the element mapper. On each get() it reads both and builds a new experience mapper
 * from them. create() wraps providers, while newInstance() takes the two mappers directly.
 */
package sdk.core.data.repository.experience.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.util.ColorMapper;

@DaggerGenerated
public final class UserExperienceResponseToExperience_Factory implements Factory<UserExperienceResponseToExperience> {
  private final Provider<ColorMapper> colorMapperProvider;

  private final Provider<ExperienceElementMapper> experienceElementMapperProvider;

  public UserExperienceResponseToExperience_Factory(Provider<ColorMapper> colorMapperProvider,
      Provider<ExperienceElementMapper> experienceElementMapperProvider) {
    this.colorMapperProvider = colorMapperProvider;
    this.experienceElementMapperProvider = experienceElementMapperProvider;
  }

  @Override
  public UserExperienceResponseToExperience get() {
    // The providers are read again on every call, so nothing here is reused between mappers except
    // what the two providers themselves keep.
    return newInstance(colorMapperProvider.get(), experienceElementMapperProvider.get());
  }

  public static UserExperienceResponseToExperience_Factory create(Provider<ColorMapper> colorMapperProvider,
      Provider<ExperienceElementMapper> experienceElementMapperProvider) {
    return new UserExperienceResponseToExperience_Factory(colorMapperProvider, experienceElementMapperProvider);
  }

  public static UserExperienceResponseToExperience newInstance(ColorMapper colorMapper, ExperienceElementMapper experienceElementMapper) {
    return new UserExperienceResponseToExperience(colorMapper, experienceElementMapper);
  }
}
