// Hudson: background light, overlay and a colour curve.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform sampler2D inputImageTexture3;
uniform sampler2D inputImageTexture4;
uniform float strength;
void main() {
  vec2 uv = textureCoordinate;
  vec4 c = texture2D(inputImageTexture, uv);
  vec3 color = c.rgb;
  vec3 bg = texture2D(inputImageTexture2, uv).rgb;
  color = color * mix(vec3(1.0), bg, 0.5);
  color = vec3(texture2D(inputImageTexture3, vec2(color.r, color.r)).r,
               texture2D(inputImageTexture3, vec2(color.g, color.g)).g,
               texture2D(inputImageTexture3, vec2(color.b, color.b)).b);
  color = vec3(texture2D(inputImageTexture4, vec2(color.r, 0.16666)).r,
               texture2D(inputImageTexture4, vec2(color.g, 0.5)).g,
               texture2D(inputImageTexture4, vec2(color.b, 0.83333)).b);
  gl_FragColor = vec4(mix(c.rgb, clamp(color, 0.0, 1.0), strength), c.a);
}
