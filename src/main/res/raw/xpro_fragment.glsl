// X-Pro II: a colour curve, then a vignette.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform sampler2D inputImageTexture3;
uniform float strength;
void main() {
  vec2 uv = textureCoordinate;
  vec4 c = texture2D(inputImageTexture, uv);
  vec3 color = c.rgb;
  color = vec3(texture2D(inputImageTexture2, vec2(color.r, 0.16666)).r,
               texture2D(inputImageTexture2, vec2(color.g, 0.5)).g,
               texture2D(inputImageTexture2, vec2(color.b, 0.83333)).b);
  float d = distance(uv, vec2(0.5));
  color = color * texture2D(inputImageTexture3, vec2(d, 0.5)).r * 2.0;
  gl_FragColor = vec4(mix(c.rgb, clamp(color, 0.0, 1.0), strength), c.a);
}
